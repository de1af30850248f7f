package domain.general.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

/**
 * Base de los trabajos de la cola (IxdaliaJobManager): no se guardan en disco y no se repiten si
 * fallan. IxdaliaJobManager ya comprueba la red antes de encolarlos.
 */
public abstract class BaseJob extends Job {

    private static final int PRIORITY = 1;

    public BaseJob() {
        super(new Params(PRIORITY));
    }

    @Override
    public void onAdded() {
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
