/*
 * Shares one HTTP download among all DownloadRequest objects that report the same key. submit
 * records each request under its key in listeners and, when the key has no session yet, queues a
 * DownloadTask on the executor. The task registers a DownloadSession, runs the HttpEngine outside
 * the lock, then clears both maps for the key and wakes threads waiting on the session. unregister
 * and cancelAll detach requests, and when a key has no requests left its engine is cancelled; both
 * maps are read and written under lock.
 */
package com.qiyukf.basesdk.download.http;

import com.qiyukf.basesdk.log.Logger;
import com.qiyukf.basesdk.task.TaskExecutor;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HttpDownloadManager {
    private static HttpDownloadManager instance;
    private final Object lock = new Object();
    /**
     * Requests waiting on each key; while a key is present its download is still wanted, which
     * DownloadTask checks before starting.
     */
    private Map<String, List<DownloadRequest>> listeners = new HashMap<>();
    /**
     * Holds the session for a key only while a task's engine is running, so at most one download
     * per key is active at a time.
     */
    private Map<String, DownloadSession> sessions = new HashMap<>();
    private TaskExecutor executor = new TaskExecutor("HttpDownloadManager", TaskExecutor.DEFAULT_PRIORITY, true);

    private HttpDownloadManager() {
    }

    public static HttpDownloadManager getInstance() {
        if (instance == null) {
            synchronized (HttpDownloadManager.class) {
                if (instance == null) {
                    instance = new HttpDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Wakes every thread blocked on the session's monitor, both after a cancel and after the
     * engine returns.
     */
    private static void notifyWaiters(DownloadSession session) {
        synchronized (session) {
            session.notifyAll();
        }
    }

    /**
     * Callers hold lock. Listeners go first, so a task still queued for this key finds no entry
     * and returns without downloading.
     */
    private void cancel(String key) {
        this.listeners.remove(key);
        DownloadSession session = this.sessions.get(key);
        if (session != null) {
            session.engine.cancel();
            this.sessions.remove(key);
            notifyWaiters(session);
        }
    }

    final List<DownloadRequest> getListeners(String key) {
        List<DownloadRequest> list;
        synchronized (this.lock) {
            list = this.listeners.get(key);
        }
        return list;
    }

    /**
     * The task is queued outside the lock; two racing submits may queue two tasks, but run
     * re-checks under the lock so only one starts.
     */
    public final void submit(DownloadRequest request) {
        String key = request.getKey();
        DownloadSession session;
        synchronized (this.lock) {
            List<DownloadRequest> requestList = this.listeners.get(key);
            if (requestList == null) {
                requestList = new LinkedList<>();
                this.listeners.put(key, requestList);
            }
            // Submitting the same request twice leaves a single entry, by equals.
            if (!requestList.contains(request)) {
                requestList.add(request);
            }
            session = this.sessions.get(key);
        }
        if (session == null) {
            String path = request.getPath();
            long offset = request.getOffset();
            this.executor.execute(new DownloadTask(key, path, offset, new DefaultDownloadListener(key, path)));
        }
    }

    final DownloadSession getSession(String key) {
        DownloadSession downloadSession;
        synchronized (this.lock) {
            downloadSession = this.sessions.get(key);
        }
        return downloadSession;
    }

    public final void cancelAll() {
        synchronized (this.lock) {
            // Keys are copied to an array because cancel removes entries from listeners during the
            // loop.
            for (Object key : this.listeners.keySet().toArray()) {
                List<DownloadRequest> requestList = this.listeners.get(key);
                if (requestList != null) {
                    for (DownloadRequest request : requestList) {
                        request.cancel();
                    }
                }
                cancel((String) key);
            }
        }
    }

    public final void unregister(DownloadRequest request) {
        synchronized (this.lock) {
            String key = request.getKey();
            List<DownloadRequest> listenerList = this.listeners.get(key);
            if (listenerList != null) {
                request.cancel();
                listenerList.remove(request);
                // Removing the last request, e.g. one of one, cancels the shared download.
                if (listenerList.size() == 0) {
                    cancel(key);
                }
            }
        }
    }

    private final class DownloadTask implements Runnable {
        private String key;
        private String path;
        private long offset;
        private DownloadListener listener;

        public DownloadTask(String key, String path, long offset, DownloadListener listener) {
            this.key = key;
            this.path = path;
            this.offset = offset;
            this.listener = listener;
        }

        @Override
        public final void run() {
            try {
                DownloadSession session;
                synchronized (HttpDownloadManager.this.lock) {
                    // Returns when every request was unregistered before the task ran, or when
                    // another task already owns a session for this key.
                    if (!HttpDownloadManager.this.listeners.containsKey(this.key) || HttpDownloadManager.this.sessions.containsKey(this.key)) {
                        return;
                    }
                    session = new DownloadSession(HttpEngine.create());
                    HttpDownloadManager.this.sessions.put(this.key, session);
                }
                // The download itself runs outside the lock; the session is cleared once the engine returns
                HttpEngine.Request request = new HttpEngine.Request.Builder(this.key, this.path).setListener(this.listener).setOffset(this.offset).build();
                try {
                    session.engine.execute(request);
                } finally {
                    synchronized (HttpDownloadManager.this.lock) {
                        // The identity check keeps this task from removing a newer session that
                        // replaced a cancelled one under the same key.
                        if (HttpDownloadManager.this.sessions.get(this.key) == session) {
                            HttpDownloadManager.this.sessions.remove(this.key);
                            HttpDownloadManager.this.listeners.remove(this.key);
                        }
                    }
                    HttpDownloadManager.notifyWaiters(session);
                }
            } catch (Throwable e) {
                // Failures are logged, not rethrown; the inner finally has already cleared the
                // maps and woken waiters.
                Logger.error("RES", "Download exception: " + e);
            }
        }
    }
}
