/*
 * Describes one file attached to a thread: its id, an int flag, thumbnail path, poster image, file
 * path, type, size, two name fields and a caption. All ten values are set through one constructor
 * and can then be read or replaced through getters and setters.
 */
package com.misarel.collabtic.model.response;

public class ThreadImages {

    /**
     * All of these are text, including fileSize and fileType, so any parsing or type checks are
     * left to the caller.
     */
    private String fileId, thumbFilePath, posterImage, filePath, fileType, fileSize, originalName,originalFileName,fileCaption;


    private int flagId;

    /**
     * flagId is the second argument even though it is declared after the strings. originalName
     * takes the argument just before OFileName, and OFileName fills originalFileName, so those two
     * must not be swapped. No field has an initializer, so whatever is passed, null included, is
     * stored as is.
     */
    public ThreadImages(String fileId, int flagId, String thumbFilePath, String posterImage, String filePath, String fileType, String fileSize, String originalName,String OFileName,String fileCaption) {
        this.fileId = fileId;
        this.flagId = flagId;
        this.thumbFilePath = thumbFilePath;
        this.posterImage = posterImage;
        this.filePath = filePath;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.originalName = originalName;
        this.originalFileName = OFileName;
        this.fileCaption = fileCaption;
    }


    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public void setFileCaption(String fileCaption) {
        this.fileCaption = fileCaption;
    }
}
