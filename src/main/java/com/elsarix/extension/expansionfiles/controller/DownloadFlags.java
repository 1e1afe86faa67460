/*
 * Downloader options; cellular downloads stay off unless set.
 */
package com.elsarix.extension.expansionfiles.controller;

public class DownloadFlags {

    public boolean downloadOverCellular = false;
}
