/*
 * Response describing one uploaded attachment: its file details, dimensions, status, type and a
 * personal-data flag.
 */
package com.miroren.twandroid.twapi;

import java.util.UUID;

public class UploadResponse extends Object {

    public UUID AttachmentID;
    public String Filename;
    public String Mimetype;
    public int Height;
    public int Width;
    public int StatusCode;
    public AttachmentType AttachmentType;
    public boolean HasPii;
}
