package app.work;

import consent.InstagramShareListener;

import java.util.concurrent.Executor;

/**
 * Stand-in for the User Messaging Platform's consent info requester (internal), under the name the program
 * uses: its executor runs the request tasks (view.BackgroundTask). The stand-in service answers at once, so the
 * executor runs each task in place.
 */
public final class ClickListenerH {
    public final InstagramShareListener consentInformation;
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };

    public ClickListenerH(InstagramShareListener consentInformation) {
        this.consentInformation = consentInformation;
    }
}
