/*
 * One scored candidate person match with its attachment tags.
 */
package com.miroren.twandroid.twapi;

import java.util.List;
import java.util.UUID;

public class PotentialPersonMatchDC {

    public UUID PersonID;
    public double Score;
    public List<PostedAttachmentTag> AttachmentTags;
}
