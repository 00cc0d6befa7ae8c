/*
 * Lazily builds one process-wide IdWorker with worker id 1 and data center id 1 using
 * double-checked locking; the volatile field lets other threads see the instance only once it is
 * fully constructed.
 */
package cn.belmeria.commons.basic.util;

public class IdWorkerFactory {
    public static final long DEFAULT_WORKER_ID = 1;

    public static final long DEFAULT_DATA_CENTER_ID = 1;

    private static volatile IdWorker instance;

    public static IdWorker getIdWorker(){
        if(null == instance){
            synchronized (IdWorkerFactory.class){
                if(null == instance){
                    instance = new IdWorker(DEFAULT_WORKER_ID,DEFAULT_DATA_CENTER_ID);
                }
            }
        }
        return instance;
    }
}
