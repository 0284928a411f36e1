// Bukkit API stand-in.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final T provider;

	/**
	 * Only the provider is kept; Bukkit's class also stores the service, priority and plugin.
	 */
	public RegisteredServiceProvider(Class<T> service, T provider, ServicePriority priority, Plugin plugin) { this.provider = provider; }

	public T getProvider() { return provider; }
}
