/*
 * Supplies request ids from an IdWorker built from the given worker and data center ids.
 * initialize, run after construction by a container, creates the worker only if none was set
 * through the Lombok setter, and generate needs that to have happened.
 */
package cn.belmeria.commons.basic.util;

import cn.belmeria.commons.basic.context.RequestIdGenerator;
import lombok.Data;

import javax.annotation.PostConstruct;

@Data
public class RequestIdGeneratorByIdWorker  implements RequestIdGenerator {
    private IdWorker idWorker;

    private Long workerId;

    private Long dataCenterId;

    public RequestIdGeneratorByIdWorker(Long workerId, Long dataCenterId) {
        this.workerId = workerId;
        this.dataCenterId = dataCenterId;
    }

    @PostConstruct
    public void initialize() {
        if (null == idWorker) {
            idWorker = new IdWorker(workerId, dataCenterId);
        }
    }

    @Override
    public long generate() {
        return idWorker.nextId();
    }

}
