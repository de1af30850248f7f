package domain.general.model;

/**
 * This event is posted when the {@link com.path.android.jobqueue.JobManager} cannot add a {@link com.path.android.jobqueue.Job}
 * because the device is offline.
 */
public class NetworkError {
}
