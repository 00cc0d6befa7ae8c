/*
 * Checks that IdWorker ids strictly increase per worker and do not collide across workers that
 * differ in worker or data-center id. It also checks that an out-of-range worker id is refused and
 * that RequestIdGeneratorByIdWorker produces increasing ids once initialized.
 */
package cn.belmeria.commons.basic.util;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class IdWorkerTest {

    @Test
    public void idsAreIncreasingAndDistinctAcrossWorkers() {
        // Each pair of workers differs in exactly one of the two ids, so the distinctness check
        // covers both fields.
        IdWorker[] workers = {new IdWorker(1, 1), new IdWorker(2, 1), new IdWorker(1, 2)};
        Set<Long> ids = new HashSet<>();
        long[] last = new long[workers.length];
        for (int i = 0; i < 5000; i++) {
            for (int w = 0; w < workers.length; w++) {
                long id = workers[w].nextId();
                assertTrue(id > last[w]);
                assertTrue(ids.add(id));
                last[w] = id;
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void workerIdOutOfRangeIsRefused() {
        // 32 is one past the largest 5-bit worker id, 31.
        new IdWorker(32, 0);
    }

    @Test
    public void generatorByIdWorkerGeneratesAfterInitialize() {
        RequestIdGeneratorByIdWorker generator = new RequestIdGeneratorByIdWorker(3L, 4L);
        generator.initialize();
        assertTrue(generator.generate() < generator.generate());
    }
}
