/*
 * Event bus contract: objects register or unregister, and events are posted.
 */
package domain.general.bus;

public interface MainThreadBus {
	void register(Object object);
	void unregister(Object object);
	void post(Object event);
}
