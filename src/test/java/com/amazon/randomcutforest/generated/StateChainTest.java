/*
 * Tests the mutex updaters and ready flags of the two generated state types using plain threads.
 * checkMutexes shows that each of the six updaters locks independently of the others on one
 * instance and serializes a shared counter. checkLevel shows that a ready-flag check, guarded by
 * the matching setup or teardown mutex, lets exactly one of four threads run each step per level.
 */
package com.amazon.randomcutforest.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class StateChainTest {

   static final int THREADS = 4;
   /**
    * Each list is ordered setup then teardown for trial, iteration and invocation. checkLevel
    * therefore finds a level's setup mutex at 2 * level and its teardown mutex at 2 * level + 1.
    */
   static final List<AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_jmhType_B2>> BENCH_MUTEXES = List.of(
       TreeUpdaterBenchmark_jmhType.setupTrialMutexUpdater, TreeUpdaterBenchmark_jmhType.tearTrialMutexUpdater,
       TreeUpdaterBenchmark_jmhType.setupIterationMutexUpdater, TreeUpdaterBenchmark_jmhType.tearIterationMutexUpdater,
       TreeUpdaterBenchmark_jmhType.setupInvocationMutexUpdater, TreeUpdaterBenchmark_jmhType.tearInvocationMutexUpdater);
   static final List<AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_BenchmarkState_jmhType_B2>> STATE_MUTEXES = List.of(
       TreeUpdaterBenchmark_BenchmarkState_jmhType.setupTrialMutexUpdater,
       TreeUpdaterBenchmark_BenchmarkState_jmhType.tearTrialMutexUpdater,
       TreeUpdaterBenchmark_BenchmarkState_jmhType.setupIterationMutexUpdater,
       TreeUpdaterBenchmark_BenchmarkState_jmhType.tearIterationMutexUpdater,
       TreeUpdaterBenchmark_BenchmarkState_jmhType.setupInvocationMutexUpdater,
       TreeUpdaterBenchmark_BenchmarkState_jmhType.tearInvocationMutexUpdater);

   static <T> void guarded(AtomicIntegerFieldUpdater<T> mutex, T owner, Runnable step) {
      while (!mutex.compareAndSet(owner, 0, 1)) {
         Thread.onSpinWait();
      }
      step.run();
      mutex.set(owner, 0);
   }

   /**
    * Joining every thread before returning makes their writes visible to the caller's assertions.
    */
   static void inThreads(Runnable work) throws Exception {
      Thread[] threads = new Thread[THREADS];
      for (int i = 0; i < THREADS; i++) {
         threads[i] = new Thread(work);
         threads[i].start();
      }
      for (Thread thread : threads) {
         thread.join();
      }
   }

   static <T> void checkMutexes(List<AtomicIntegerFieldUpdater<T>> mutexes, T owner) throws Exception {
      for (AtomicIntegerFieldUpdater<T> held : mutexes) {
         // The second compareAndSet must fail while the mutex is held, and the inner loop checks
         // that taking one updater sets no other field on owner.
         assertTrue(held.compareAndSet(owner, 0, 1));
         assertFalse(held.compareAndSet(owner, 0, 1));
         for (AtomicIntegerFieldUpdater<T> other : mutexes) {
            assertEquals(other == held ? 1 : 0, other.get(owner));
         }
         held.set(owner, 0);
         assertTrue(held.compareAndSet(owner, 0, 1));
         held.set(owner, 0);
      }
      // A plain int is bumped 10,000 times by each of THREADS threads, so any update lost under
      // the lock would leave it below 40,000.
      int[] count = {0};
      inThreads(() -> {
         for (int i = 0; i < 10_000; i++) {
            guarded(mutexes.get(0), owner, () -> count[0]++);
         }
      });
      assertEquals(THREADS * 10_000, count[0]);
   }

   @Test
   void eachMutexIsExclusiveAndIndependent() throws Exception {
      checkMutexes(BENCH_MUTEXES, new TreeUpdaterBenchmark_jmhType());
      checkMutexes(STATE_MUTEXES, new TreeUpdaterBenchmark_BenchmarkState_jmhType());
   }

   static void checkLevel(TreeUpdaterBenchmark_jmhType bench, int level, BooleanSupplier ready, Consumer<Boolean> setReady)
       throws Exception {
      for (boolean before : new boolean[] {false, true}) {
         int[] ran = {0};
         // For level 1 with before true this picks index 3, tearIterationMutexUpdater, and the
         // body runs only while readyIteration is still true.
         inThreads(() -> guarded(BENCH_MUTEXES.get(2 * level + (before ? 1 : 0)), bench, () -> {
            if (ready.getAsBoolean() == before) {
               ran[0]++;
               setReady.accept(!before);
            }
         }));
         // Exactly one thread finds the flag equal to before and flips it, so the other three skip
         // the body.
         assertEquals(1, ran[0]);
         assertEquals(!before, ready.getAsBoolean());
      }
   }

   @Test
   void readyFlagsLetSetupAndTeardownRunOncePerLevel() throws Exception {
      TreeUpdaterBenchmark_jmhType bench = new TreeUpdaterBenchmark_jmhType();
      checkLevel(bench, 0, () -> bench.readyTrial, ready -> bench.readyTrial = ready);
      checkLevel(bench, 1, () -> bench.readyIteration, ready -> bench.readyIteration = ready);
      checkLevel(bench, 2, () -> bench.readyInvocation, ready -> bench.readyInvocation = ready);
   }
}
