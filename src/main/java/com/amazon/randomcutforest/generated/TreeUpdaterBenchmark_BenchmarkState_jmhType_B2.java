/*
 * Declares three pairs of volatile int flags, one setup and one teardown each for trial, iteration
 * and invocation, and binds each flag to a static AtomicIntegerFieldUpdater by field name. Each
 * updater is static, so one instance serves every object of this type. Callers can compare-and-set
 * a flag on any object without holding a separate AtomicInteger for each flag.
 */
package com.amazon.randomcutforest.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TreeUpdaterBenchmark_BenchmarkState_jmhType_B2 extends TreeUpdaterBenchmark_BenchmarkState_jmhType_B1 {

   /**
    * These must stay volatile int fields, because newUpdater rejects any field that is not a
    * volatile int.
    */
   public volatile int setupTrialMutex;
   public volatile int tearTrialMutex;

   /**
    * The name string must match the field exactly; a mismatch makes newUpdater throw when the
    * class is initialized.
    */
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_BenchmarkState_jmhType_B2> setupTrialMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_BenchmarkState_jmhType_B2.class, "setupTrialMutex");
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_BenchmarkState_jmhType_B2> tearTrialMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_BenchmarkState_jmhType_B2.class, "tearTrialMutex");
   public volatile int setupIterationMutex;
   public volatile int tearIterationMutex;

   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_BenchmarkState_jmhType_B2> setupIterationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_BenchmarkState_jmhType_B2.class, "setupIterationMutex");
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_BenchmarkState_jmhType_B2> tearIterationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_BenchmarkState_jmhType_B2.class, "tearIterationMutex");
   public volatile int setupInvocationMutex;
   public volatile int tearInvocationMutex;

   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_BenchmarkState_jmhType_B2> setupInvocationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_BenchmarkState_jmhType_B2.class, "setupInvocationMutex");
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_BenchmarkState_jmhType_B2> tearInvocationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_BenchmarkState_jmhType_B2.class, "tearInvocationMutex");
}
