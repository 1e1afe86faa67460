/*
 * Holds the list of expansion files the app expects and drives the expansion downloader library
 * for them. download() first checks delivery. It then starts the downloader service with a pending
 * intent for the current activity, and creates and connects a client stub. Once the service
 * connects, onServiceConnected() builds the service proxy; until then pause, resume, stop and
 * setDownloadFlags return false. The downloader callbacks arrive on this object and go to
 * ActionScript as status events on the context.
 */
package com.elsarix.extension.expansionfiles.controller;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Messenger;

import com.adobe.fre.FREContext;
import com.elsarix.extension.expansionfiles.events.ExpansionFilesEvent;
import com.elsarix.extension.expansionfiles.events.ProgressEvent;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderService;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the expansion files the app needs, tells whether they are delivered, and drives the
 * downloader service, reporting its callbacks as events on the context.
 */
public class ExpansionFilesController implements IDownloaderClient {

    public static final String TAG = ExpansionFilesController.class.getSimpleName();

    private Activity _activity;
    private FREContext _context;
    /**
     * Filled only by addExpansionFile, which allows duplicates; with an empty list
     * expansionFilesDelivered() is true.
     */
    private List<ExpansionFile> _files = new ArrayList<ExpansionFile>();

    /**
     * Set by download(); onServiceConnected() reads its messenger, so that callback depends on
     * download() having run first.
     */
    private IStub _downloaderClientStub = null;
    /**
     * Stays null until the service connects.
     */
    private IDownloaderService _remoteService = null;

    public ExpansionFilesController(Activity activity, FREContext context) {
        _activity = activity;
        _context = context;
    }

    public boolean addExpansionFile(ExpansionFile expansionFile) {
        return _files.add(expansionFile);
    }

    /**
     * Removes the file of the same type, version and size; false when there is none.
     */
    public boolean removeExpansionFile(ExpansionFile expansionFile) {
        for (ExpansionFile file : _files) {
            // Compares field by field rather than with equals(), so a different object with the
            // same main flag, version and size matches; only the first match is removed.
            if (file.main == expansionFile.main && file.fileVersion == expansionFile.fileVersion && file.fileSize == expansionFile.fileSize) {
                // Returning straight after the removal stops the loop from continuing over a
                // changed list, which would throw ConcurrentModificationException.
                return _files.remove(file);
            }
        }
        return false;
    }

    public boolean removeAllExpansionFiles() {
        _files.clear();
        return true;
    }

    public String getFilenameForExpansionFile(ExpansionFile expansionFile) {
        return Helpers.getExpansionAPKFileName(_activity, expansionFile.main, expansionFile.fileVersion);
    }

    public String getPathForExpansionFiles() {
        return Helpers.getSaveFilePath(_activity);
    }

    /**
     * True when every added file is in the folder with its size.
     */
    public boolean expansionFilesDelivered() {
        for (ExpansionFile file : _files) {
            // Passing false keeps a file whose size differs instead of deleting it, but that file
            // still counts as not delivered.
            if (!Helpers.doesFileExist(_activity, getFilenameForExpansionFile(file), file.fileSize, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts the downloader when a file is missing; false when all are delivered.
     */
    public boolean download() {
        // Everything is present, so no service is started and no stub is created.
        if (expansionFilesDelivered()) {
            return false;
        }
        Intent launchIntent = new Intent(_activity, _activity.getClass());
        // FLAG_IMMUTABLE is required for pending intents on newer Android versions;
        // FLAG_UPDATE_CURRENT updates an existing pending intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(_activity, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(_activity, pendingIntent, DownloaderService.class);
        FREUtils.log(TAG, "download(): %d", startResult);
        // The library found the files already present, so no stub is connected and the control
        // methods keep returning false.
        if (startResult == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
            return false;
        }
        // The stub routes the service's callbacks to this object's IDownloaderClient methods.
        _downloaderClientStub = DownloaderClientMarshaller.CreateStub(this, DownloaderService.class);
        // Connecting binds to the service; onServiceConnected() arrives later, asynchronously.
        _downloaderClientStub.connect(_activity);
        return true;
    }

    public boolean pause() {
        // There is no service to send the request to yet, so false tells the caller nothing was
        // sent; resume, stop and setDownloadFlags follow the same rule.
        if (_remoteService == null) return false;
        _remoteService.requestPauseDownload();
        return true;
    }

    public boolean resume() {
        if (_remoteService == null) return false;
        _remoteService.requestContinueDownload();
        return true;
    }

    public boolean stop() {
        if (_remoteService == null) return false;
        _remoteService.requestAbortDownload();
        return true;
    }

    public boolean setDownloadFlags(DownloadFlags flags) {
        if (_remoteService == null) return false;
        // Only the cellular flag is mapped; when it is off, 0 is sent, which clears every flag.
        _remoteService.setDownloadFlags(flags.downloadOverCellular ? IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR : 0);
        return true;
    }

    //
    //  IDownloaderClient

    @Override
    public void onServiceConnected(Messenger m) {
        // The proxy turns the control calls into messages for the service.
        _remoteService = DownloaderServiceMarshaller.CreateProxy(m);
        // Hands the service the stub's messenger so that its state and progress updates reach this
        // client.
        _remoteService.onClientUpdated(_downloaderClientStub.getMessenger());
        // Sent with an empty message; the event type alone signals the connection.
        _context.dispatchStatusEventAsync(ExpansionFilesEvent.CONNECTED, "");
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        _context.dispatchStatusEventAsync(ExpansionFilesEvent.STATE_CHANGED, ExpansionFilesEvent.formatStateForEvent(newState));
        // A completed download raises both the state event and a separate complete event, in that
        // order.
        if (newState == IDownloaderClient.STATE_COMPLETED) {
            _context.dispatchStatusEventAsync(ExpansionFilesEvent.COMPLETE, "");
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        _context.dispatchStatusEventAsync(ProgressEvent.PROGRESS, ProgressEvent.formatForEvent(progress));
    }
}
