/*
 * Blocks on the queue and only logs each string it takes. As a daemon it does not keep the process
 * alive, and an interrupt ends the loop.
 */
package com.soldania.epg.android.task;

import com.soldania.epg.android.logging.Logger;

import java.util.concurrent.BlockingQueue;

/**
 * Drains the application's task queue for the whole process life.
 */
public class TaskWorker extends Thread {
	private final BlockingQueue<String> queue;

	public TaskWorker(BlockingQueue<String> queue) {
		super("TaskWorker");
		this.queue = queue;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (true) {
			try {
				String task = queue.take();
				Logger.debug("task: " + task);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
