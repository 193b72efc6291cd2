// Stand-in for the Bukkit API of Minecraft 1.12 (not served by any registry here), written from this project's calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on its own thread; a tick is 50 ms. */
public class BukkitScheduler {

	private final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Scheduler");
		thread.setDaemon(true);
		return thread;
	});
	private final Map<JavaPlugin, List<ScheduledFuture<?>>> tasks = new HashMap<>();
	private int lastId;

	public synchronized int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.computeIfAbsent(plugin, p -> new ArrayList<>()).add(pool.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return ++lastId;
	}

	/** Waits until the tasks due by now have run, as at the end of a tick. */
	public void awaitDueTasks() throws InterruptedException, ExecutionException {
		pool.schedule(() -> { }, 0, TimeUnit.MILLISECONDS).get();
	}

	public synchronized void cancelTasks(JavaPlugin plugin) {
		List<ScheduledFuture<?>> cancelled = tasks.remove(plugin);
		if (cancelled != null) for (ScheduledFuture<?> task : cancelled) task.cancel(false);
	}
}
