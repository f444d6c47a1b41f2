package app.progress;

import app.lanvivo.LanviVoFragment;

/**
 * Posted to the main looper by LanviVoFragment.downloadBytes for every chunk read. Kind 1 shows
 * the percentage on the download panel's progress bar, as the ring grid's own lambda does.
 */
public final class ProgressUpdate implements Runnable {
    public final LanviVoFragment owner;
    public final int value;
    public final int kind;

    public ProgressUpdate(LanviVoFragment owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                owner.binding.numberProgressBar.setProgress(value);
                break;
        }
    }
}
