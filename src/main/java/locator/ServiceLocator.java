/*
 * Keeps one static, lazily built instance of each tracing component and hands it out on request.
 * Most getters are static synchronized, so creation happens under the class lock. Getters resolve
 * their own dependencies by calling other getters, so requesting the experiments handler can in
 * turn create the database reference, the trace cleaner and the config provider. The trace cleaner
 * and the database are held only through WeakReferences and are rebuilt after being collected. The
 * logger, device info and session store getters cache nothing and return a new object on each
 * call.
 */
package locator;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.app.l_2;

import apm.ApmConfig;

import cache.CacheStore;
import cache.DatabaseManager;
import cache.DefaultCacheStore;

import cleanup.CacheManager;
import cleanup.DefaultTraceCleaner;
import cleanup.TraceCleaner;

import com.google.android.gms.internal.mlkit_vision_face.qa_2;
import com.google.android.play.core.assetpacks.i2_2;
import com.google.android.play.core.internal.f_2;

import config.TraceEnablement;

import database.TraceDatabase;

import device.DefaultDeviceInfo;
import device.DeviceInfo;

import experiments.DefaultExperimentsHandler;
import experiments.ExperimentsHandler;

import hierarchy.ViewHierarchyHandler;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import launch.LaunchState;
import app.startup.timing.LaunchTracker;

import loading.LoadingTraceDatabase;

import logging.Logger2;

import logs.LogHandler;

import memory.SizedCache;

import monitoring.DefaultMonitorHandler;
import monitoring.MonitorHandler;

import requests.RequestClient;

import screenshots.ScreenshotHandler;

import session.DefaultSessionManager;
import session.SessionManager;

import storage.DefaultStorageHandler;
import storage.StorageHandler;

import store.SessionStore;

import app.performance.ui.ActivityTraceListener;
import app.performance.ui.TraceAbortListener;
import app.performance.ui.UiTraceManager;

import upload.DefaultUploadManager;
import upload.UploadManager;

public final class ServiceLocator {

    /**
     * Set from outside this class; getContext prefers it over any fallback.
     */
    public static Context context;
    public static TraceEnablement configProvider;
    public static DatabaseManager databaseHandler;
    public static DefaultMonitorHandler monitorHandler;
    /**
     * Maps an executor name to its thread pool; the map is created by the first getNamedExecutor
     * call that adds a pool.
     */
    public static Map<String, ThreadPoolExecutor> executors;
    public static DefaultStorageHandler storageHandler;
    public static DefaultCacheStore cacheStore;
    public static DatabaseManager databaseManager;
    public static qa_2 helper;
    public static ApmConfig apmConfig;
    public static DefaultSessionManager sessionManager;
    /**
     * Weak so the cleaner can be garbage collected; getTaskManager replaces it once it has been
     * cleared.
     */
    public static WeakReference<TraceCleaner> clientRef;
    public static WeakReference<ScreenshotHandler> screenshotRef;
    public static WeakReference<ViewHierarchyHandler> viewHierarchyRef;
    public static WeakReference<LogHandler> logRef;
    public static i2_2 taskManager;
    public static LoadingTraceDatabase networkMonitor;
    public static ActivityTraceListener settingsRepository;
    public static WeakReference<TraceDatabase> databaseRef;
    public static SizedCache lruCache;
    public static DefaultUploadManager uploadManager;
    public static TraceAbortListener contentProvider;
    public static LaunchTracker dispatcher;
    public static LaunchState launchState;
    public static ExperimentsHandler analyticsService;

    /**
     * Builds the experiments handler only when a database, a trace cleaner and a config provider
     * are all available. Otherwise it returns null and leaves the field null, so the next call
     * tries again. Once built, the handler is reused.
     */
    public static synchronized ExperimentsHandler getAnalyticsService() {
        ExperimentsHandler analyticsService = ServiceLocator.analyticsService;
        if (analyticsService == null) {
            TraceDatabase database = getDatabase();
            Logger2 logger = getLogger();
            com.instabug.apm.cache.handler.experiment.mapping.a_2 mapper = new com.instabug.apm.cache.handler.experiment.mapping.a_2();
            qa_2 experimentsCache;
            // A null database means no cache, and that in turn blocks creation of the handler
            // below.
            if (database != null) {
                experimentsCache = new qa_2(database, logger, mapper);
            } else {
                experimentsCache = null;
            }
            TraceCleaner traceCleaner = getTaskManager();
            TraceEnablement config = getConfigProvider();
            Logger2 handlerLogger = getLogger();
            // stays null while any dependency is missing
            if (experimentsCache != null && traceCleaner != null && config != null) {
                analyticsService = new DefaultExperimentsHandler(experimentsCache, traceCleaner, config, handlerLogger);
            }
        }
        ServiceLocator.analyticsService = analyticsService;
        return analyticsService;
    }

    public static synchronized SessionManager getSessionManager() {
        DefaultSessionManager sessionManager = ServiceLocator.sessionManager;
        if (sessionManager == null) {
            // The same queue object is shared by the cache manager and the session manager built
            // below.
            f_2 taskQueue = new f_2(5);
            taskQueue.d = new l_2(getLogger(), 9);
            Logger2 logger = getLogger();
            CacheManager cacheManager = new CacheManager(taskQueue, logger);
            // The config provider fills two constructor parameters; the instance is created once
            // and then cached.
            sessionManager = new DefaultSessionManager(
                    getConfigProvider(),
                    getConfigProvider(),
                    cacheManager,
                    taskQueue,
                    logger);
            ServiceLocator.sessionManager = sessionManager;
        }
        return sessionManager;
    }

    public static synchronized Executor getSyncExecutor() {
        // value is read but not used
        int threadingValue = com.instabug.library.util.threading.d_2.e;
        Executor executor;
        // Nothing is cached here: each call asks d_2.i for the named executor while holding the
        // d_2 class lock inside the ServiceLocator lock.
        synchronized (com.instabug.library.util.threading.d_2.class) {
            executor = com.instabug.library.util.threading.d_2.i("sync-Executor");
        }
        return executor;
    }

    /**
     * On first use, builds a UiTraceManager from the config provider and the object returned by
     * b_2.n(), then reuses it.
     */
    public static synchronized ActivityTraceListener getSettingsRepository() {
        ActivityTraceListener settingsRepository = ServiceLocator.settingsRepository;
        if (settingsRepository == null) {
            TraceEnablement config = getConfigProvider();
            com.instabug.library.settings.b_2 settings = com.instabug.library.settings.b_2.n();
            getLogger();
            settingsRepository = new UiTraceManager(config, settings);
        }
        ServiceLocator.settingsRepository = settingsRepository;
        return settingsRepository;
    }

    /**
     * Neither synchronized nor cached: each call returns a new Logger2 bound to the shared config
     * provider.
     */
    public static Logger2 getLogger() {
        return new Logger2(getConfigProvider());
    }

    /**
     * Returns the cached upload manager, built once with a new RequestClient, the shared config
     * and a fresh logger.
     */
    public static synchronized UploadManager getTaskHandler() {
        if (uploadManager == null) {
            uploadManager = new DefaultUploadManager(new RequestClient(), getConfigProvider(), getLogger());
        }
        return uploadManager;
    }

    public static DeviceInfo getDeviceInfo() {
        return new DefaultDeviceInfo();
    }

    /**
     * Rebuilds the cleaner when there is no reference yet or its referent has been collected.
     * Callers that need it to stay alive should keep their own strong reference.
     */
    public static synchronized TraceCleaner getTaskManager() {
        Reference weakReference = clientRef;
        if (weakReference == null || weakReference.get() == null) {
            clientRef = new WeakReference<>(new DefaultTraceCleaner());
        }
        return clientRef.get();
    }

    public static synchronized SizedCache getLruCache() {
        SizedCache lruCache = ServiceLocator.lruCache;
        if (lruCache == null) {
            lruCache = new SizedCache(8, null);
        }
        ServiceLocator.lruCache = lruCache;
        return lruCache;
    }

    /**
     * Only the first call's context and flags are used; later calls get that same tracker whatever
     * arguments they pass.
     */
    public static synchronized LaunchTracker getDispatcher(Context context, boolean firstFlag, boolean secondFlag) {
        if (dispatcher == null) {
            dispatcher = new LaunchTracker(context, firstFlag, secondFlag);
        }
        return dispatcher;
    }

    public static synchronized i2_2 getTaskManagerInstance() {
        if (taskManager == null) {
            taskManager = new i2_2(1);
        }
        return taskManager;
    }

    /**
     * Returns one executor per name. The first call for a name creates a pool with one core
     * thread, one maximum thread and an unbounded queue, so tasks submitted under that name run
     * one at a time, in order. Two calls with "db" return the same pool, while another name gets
     * its own.
     */
    public static synchronized Executor getNamedExecutor(String str) {
        Map map = executors;
        if (map == null) {
            map = new ConcurrentHashMap();
        }
        ThreadPoolExecutor executorService = (ThreadPoolExecutor) map.get(str);
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.MINUTES, new LinkedBlockingQueue(),
                    new com.instabug.library.util.threading.g_2(str));
            map.put(str, executorService);
            // The map is stored back only here, so the field stays null until the first pool is
            // created.
            executors = map;
        }
        return executorService;
    }

    /**
     * Depends on getSettingsRepository, which this call may itself cause to be created.
     */
    public static synchronized TraceAbortListener getContentProvider() {
        TraceAbortListener contentProvider = ServiceLocator.contentProvider;
        if (contentProvider == null) {
            contentProvider = new qa_2(getSettingsRepository());
        }
        ServiceLocator.contentProvider = contentProvider;
        return contentProvider;
    }

    public static synchronized TraceEnablement getConfigProvider() {
        // Shared by every logger and by most components built here.
        if (configProvider == null) {
            configProvider = new TraceEnablement();
        }
        return configProvider;
    }

    public static SessionStore getSessionStore() {
        getLogger();
        return new SessionStore();
    }

    public static synchronized MonitorHandler getMonitorHandler() {
        if (monitorHandler == null) {
            monitorHandler = new DefaultMonitorHandler();
        }
        return monitorHandler;
    }

    public static synchronized qa_2 getHelper() {
        if (helper == null) {
            helper = new qa_2();
        }
        return helper;
    }

    /**
     * Returns the explicitly set context first, then d_2.b() when d_2.f() is true, and otherwise
     * null.
     */
    public static synchronized Context getContext() {
        if (context != null) {
            return context;
        } else if (com.instabug.library.d_2.f()) {
            return com.instabug.library.d_2.b();
        }
        return null;
    }

    /**
     * Built once with whatever getDatabase returns at that moment, which can be null; later calls
     * do not refresh the database it holds.
     */
    public static synchronized DatabaseManager getDatabaseManager() {
        if (databaseManager == null) {
            databaseManager = new DatabaseManager(getDatabase(), getLogger());
        }
        return databaseManager;
    }

    /**
     * Returns the weakly held database while it is alive. Otherwise, if a context is available, it
     * fetches TraceDatabase.getInstance() and caches it weakly. It returns null when there is no
     * context, or when the fetch throws, in which case it logs the exception message.
     */
    @SuppressLint({"RESOURCE_LEAK"})
    public static synchronized TraceDatabase getDatabase() {
        Reference weakReference = databaseRef;

        if (weakReference != null && weakReference.get() != null) {
            return databaseRef.get();
        } else if (getContext() != null) {
            try {
                databaseRef = new WeakReference<>(TraceDatabase.getInstance());
                return databaseRef.get();
            } catch (Exception e) {
                getLogger().log("Error while getting database manager: " + e.getMessage());
            }
        }
        return null;
    }

    public static synchronized CacheStore getCacheStore() {
        if (cacheStore == null) {
            cacheStore = new DefaultCacheStore();
        }
        return cacheStore;
    }

    public static synchronized StorageHandler getStorageHandler() {
        if (storageHandler == null) {
            storageHandler = new DefaultStorageHandler();
        }
        return storageHandler;
    }

}
