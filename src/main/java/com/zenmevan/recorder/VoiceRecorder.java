/*
 * Records microphone audio to an AMR file that the constructor creates through
 * FileUtil.createFile. start checks that external storage is mounted and the parent folder exists,
 * then configures and starts the MediaRecorder. stop ends and releases the recorder, and delete
 * removes the output file if it exists.
 */
package com.zenmevan.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import com.zenmevan.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {

    private MediaRecorder recorder;

    private File outputFile;

    /** 采样率 */
    private static int sampleRate = 8000;

    private String fileName;

    public File getOutputFile() {
        return outputFile;
    }

    public VoiceRecorder(Context context) {
        // recorder is always null at this point in the constructor, so a new MediaRecorder is
        // always created.
        if (recorder == null)
            recorder = new MediaRecorder();
        outputFile = FileUtil.createFile(context, "voice_", ".amr");
    }

    public void start() throws IOException {
        String state = android.os.Environment.getExternalStorageState();
        // Fails early with an IOException that names the current storage state.
        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            throw new IOException("SD Card is not mounted,It is  " + state + ".");
        }
        File directory = outputFile.getParentFile();
        // mkdirs runs only when the folder is missing; if it cannot create the folder, start fails
        // before touching the recorder.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Path to file could not be created");
        }

        // MediaRecorder needs this order of calls: source, output format, encoder, settings, file,
        // prepare, then start; a different order throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 8000 Hz is the sampling rate of AMR narrowband audio.
        recorder.setAudioSamplingRate(sampleRate);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        recorder.prepare();
        recorder.start();
    }

    /**
     * Releases the recorder even when stop throws (stopped too soon, or never started); after
     * that it cannot be started again, and getAmplitude() returns 0.
     */
    public void stop() throws IOException {
        try {
            recorder.stop();
        } finally {
            recorder.release();
            recorder = null;
        }
    }

    public double getAmplitude() {
        // getMaxAmplitude reports the peak since the previous call, so polling it gives the peak
        // for each interval.
        if (recorder != null)
            return (recorder.getMaxAmplitude());
        else
            return 0;
    }

    public void delete() {
        if (outputFile.exists())
            outputFile.delete();
    }

}
