package com.calnorel.jianwei.model;

/** An uploaded file: its id (sent back as a picture's stonePicId) and its address. */
public class FileModel {
    /**
     * Read-only here: no setters, so both values come only from the upload reply.
     */
    private String fileId;
    private String filePath;

    public String getFileId() { return fileId; }
    public String getFilePath() { return filePath; }
}
