package com.ixleto.teacher.ui.operations_management;

/**
 * Runs on a worker thread while recordState is 1, ticking every 150 ms and pushing volume readings
 * to the UI through volumeHandler.
 */
class ProgressTickRunnable implements Runnable {
    final IParseActivity activity;
    ProgressTickRunnable(IParseActivity parent){
        activity=parent;
    }
    @Override
    public void run() {
        // Each new run restarts the elapsed-time counter from zero.
        activity.recordSeconds=0;
        while (activity.recordState == 1) {

            try {
                Thread.sleep(150);
                // Adds 0.15 per 150 ms sleep, so recordSeconds tracks seconds elapsed, e.g. 20 ticks
                // give 3.0.
                activity.recordSeconds+= 0.15;
                if (!activity.isCancelRecord) {
                    activity.recordVolume=activity.voiceRecorder.getAmplitude();
                    activity.volumeHandler.sendEmptyMessage(1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
