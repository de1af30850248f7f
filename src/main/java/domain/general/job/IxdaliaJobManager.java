/*
 * Job manager that queues a job only when the network controller reports a connection; otherwise
 * it posts a NetworkError on the bus and returns an error code instead of a job id.
 */
package domain.general.job;

import android.content.Context;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;

import domain.general.bus.MainThreadBus;
import domain.general.controller.NetworkController;
import domain.general.model.NetworkError;

public class IxdaliaJobManager extends JobManager {
	/**
	 * Returned by addJob in place of an id when the job is dropped.
	 */
	public static final int ERROR = -1;

	private final NetworkController networkController;
	private final MainThreadBus bus;

	public IxdaliaJobManager(NetworkController networkController, MainThreadBus bus, Context context, Configuration configuration) {
		super(context, configuration);
		this.networkController = networkController;
		this.bus = bus;
	}

	@Override
	public long addJob(Job job) {
		if (networkController.isNetworkAvailable()) {
			return super.addJob(job);
		} else {
			bus.post(new NetworkError());
			return ERROR;
		}
	}
}
