package consent;

import java.util.concurrent.Executor;

/**
 * Stand-in for the User Messaging Platform's consent info requester (internal): its executor runs the request
 * tasks (view.BackgroundTask). The stand-in service answers at once, so the executor runs each task in place.
 */
public final class ConsentInfoRequester {
    public final ConsentInformationImpl consentInformation;
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };

    public ConsentInfoRequester(ConsentInformationImpl consentInformation) {
        this.consentInformation = consentInformation;
    }
}
