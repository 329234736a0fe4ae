package com.norsarex.videoplayer.activities;

/**
 * The maker's credit, added to the text of a shared video.
 */
public class Constant {

    public static final String app = "Norsarex";
}
