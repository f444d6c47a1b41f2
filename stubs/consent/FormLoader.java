package consent;

import com.google.android.ump.ConsentForm;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the User Messaging Platform's consent form loader (internal), under the name the program uses:
 * formRef holds the loaded form, and executor runs its loading tasks (tasks.TaskRunnable). The stand-in forms
 * load at once, so the executor runs each task in place and a form is ready from the start.
 */
public final class FormLoader {
    public final ConsentInformationImpl consentInformation;
    public final AtomicReference<Object> formRef = new AtomicReference<>();
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };

    public FormLoader(ConsentInformationImpl consentInformation) {
        this.consentInformation = consentInformation;
        load();
    }

    public void load() {
        formRef.set(new ConsentForm(consentInformation));
    }
}
