/*
 * Holds static state and string keys shared by the picker. DraftImages names both the cache folder
 * that receives compressed images and the prefix of files copied into filesDir by
 * MultiPickGallery.
 */
package com.lorveno.multiple_media_picker;

import com.lorveno.multiple_media_picker.model.MediaFiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Constants {

    public static List<Boolean> selected = new ArrayList<>();
    public static List<MediaFiles> mediaSelected = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> compressedImageList = new ArrayList<HashMap<String, String>>();
    public static String closeMultiPickGallery = ""; //finish
    public static String FilePath = "FilePath";
    public static String MimeType = "MimeType";
    public static String DraftImages = "DraftImages";

}
