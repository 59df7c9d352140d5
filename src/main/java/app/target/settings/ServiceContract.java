package app.target.settings;

/**
 * The authoring connection service as the launch state and the lifecycle observer hold it.
 */
public interface ServiceContract {
}
