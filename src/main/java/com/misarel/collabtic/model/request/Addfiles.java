/*
 * Holds one attachment for a request: a path or URL, caption, content id, poster image, size and
 * name, an int flag, an added marker, and also file properties, original path, media id, duration
 * and compression type. Every value comes in through the one thirteen-argument constructor, and
 * most can then be read or replaced through getters and setters. Size and name have getters only.
 * It implements Serializable and holds only strings, ints and a boolean, so a whole instance can
 * be serialized.
 */
package com.misarel.collabtic.model.request;

import java.io.Serializable;

public class Addfiles implements Serializable {

    /**
     * The six strings have no initializers, so each holds exactly what the constructor or a setter
     * gave it, null included.
     */
    private String filePathUrl, captionName,file_content_id,strPosterImage,strFileSize, strFileName;
    private int flag;

    private boolean isFlagAdded=false;


    /**
     * The argument order differs from the field order: flag comes second, isFlagAdded fourth, and
     * fileComaleId is stored as mediaId. Neighbouring arguments of the same type can therefore be
     * swapped by mistake without a compile error. The field initializers declared further down run
     * before this body, so every argument replaces its default.
     */
    public Addfiles(String filePathUrl, int flag, String captionName, boolean isFlagAdded, String file_content_id,String strPosterImage,
                    String strFileSize, String strFileName,String fileProp,String originalFilePath,String fileComaleId,
                    String fileDuration,int compressType) {
        this.filePathUrl = filePathUrl;
        this.flag = flag;
        this.captionName = captionName;
        this.isFlagAdded = isFlagAdded;
        this.file_content_id = file_content_id;
        this.strPosterImage = strPosterImage;
        this.strFileSize = strFileSize;
        this.strFileName = strFileName;
        this.mFileProperties = fileProp;
        this.mOriginalFilePath=originalFilePath;
        this.mediaId = fileComaleId;
        this.fileDuration = fileDuration;
        this.compressType = compressType;
    }


    public boolean isFlagAdded() {
        return isFlagAdded;
    }

    public String getFile_content_id() {
        return file_content_id;
    }

    public void setFile_content_id(String file_content_id) {
        this.file_content_id = file_content_id;
    }

    public void setFlagAdded(boolean flagAdded) {
        isFlagAdded = flagAdded;
    }

    public String getFilePathUrl() {
        return filePathUrl;
    }

    public String getCaptionName() {
        return captionName;
    }

    public void setCaptionName(String captionName) {
        this.captionName = captionName;
    }

    public void setFilePathUrl(String filePathUrl) {
        this.filePathUrl = filePathUrl;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getStrPosterImage() {
        return strPosterImage;
    }

    public void setStrPosterImage(String strPosterImage) {
        this.strPosterImage = strPosterImage;
    }

    public String getStrFileSize() {
        return strFileSize;
    }

    public String getStrFileName() {
        return strFileName;
    }


    /**
     * This "" default, and the ones for mOriginalFilePath, mediaId, fileDuration and compressType
     * below, is set before the constructor body runs and is then overwritten by it. A constructed
     * object keeps a default only when that same value was passed in.
     */
    private String mFileProperties = "";

    /**
     * method for get file properties
     */
    public String getFileProperties() {
        return mFileProperties;
    }
    /**
     * method for set file properties
     */
    public void setFileProperties(String fileProperties) {
        this.mFileProperties = fileProperties;
    }
    private String mOriginalFilePath = "";


    public String getOriginalFilePath() {
        return mOriginalFilePath;
    }
    public void setOriginalFilePath(String originalFilePath) {
        this.mOriginalFilePath = originalFilePath;
    }

    private String mediaId = "";

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    private String fileDuration="";

    public String getFileDuration() {
        return this.fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }


    /**
     * A plain int, 0 unless set. This class gives its values no meaning.
     */
    private int compressType = 0;

    public int getCompressType() {
        return compressType;
    }

    public void setCompressType(int compressType) {
        this.compressType = compressType;
    }

}
