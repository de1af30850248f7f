package domain.general.controller;

public interface NetworkController {
  /**
   * IxdaliaJobManager checks this before every addJob. False means the job is dropped.
   */
  boolean isNetworkAvailable();
}
