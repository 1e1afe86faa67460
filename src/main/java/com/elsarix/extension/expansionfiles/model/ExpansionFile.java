package com.elsarix.extension.expansionfiles.model;

/**
 * An expansion file the app needs: the main or the patch file, of a version and a size in bytes.
 */
public class ExpansionFile {

    public boolean main;
    public int fileVersion;
    public int fileSize;

    public ExpansionFile(boolean main, int fileVersion, int fileSize) {
        this.main = main;
        this.fileVersion = fileVersion;
        this.fileSize = fileSize;
    }
}
