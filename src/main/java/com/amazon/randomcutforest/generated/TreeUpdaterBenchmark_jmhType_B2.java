/*
 * Holds setup and teardown int flags for trial, iteration and invocation, each paired with a
 * static AtomicIntegerFieldUpdater found by field name, and three volatile boolean ready flags.
 * The static updaters give atomic compare-and-set on the flag of any instance without an
 * AtomicInteger object for each flag.
 */
package com.amazon.randomcutforest.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TreeUpdaterBenchmark_jmhType_B2 extends TreeUpdaterBenchmark_jmhType_B1 {

   /**
    * newUpdater accepts only volatile int fields, so changing the type or dropping volatile makes
    * class initialization fail.
    */
   public volatile int setupTrialMutex;
   public volatile int tearTrialMutex;

   /**
    * Field name strings are resolved by reflection; renaming a field without updating its string
    * makes initialization throw.
    */
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_jmhType_B2> setupTrialMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_jmhType_B2.class, "setupTrialMutex");
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_jmhType_B2> tearTrialMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_jmhType_B2.class, "tearTrialMutex");
   public volatile int setupIterationMutex;
   public volatile int tearIterationMutex;

   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_jmhType_B2> setupIterationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_jmhType_B2.class, "setupIterationMutex");
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_jmhType_B2> tearIterationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_jmhType_B2.class, "tearIterationMutex");
   public volatile int setupInvocationMutex;
   public volatile int tearInvocationMutex;

   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_jmhType_B2> setupInvocationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_jmhType_B2.class, "setupInvocationMutex");
   public final static AtomicIntegerFieldUpdater<TreeUpdaterBenchmark_jmhType_B2> tearInvocationMutexUpdater =
       AtomicIntegerFieldUpdater.newUpdater(TreeUpdaterBenchmark_jmhType_B2.class, "tearInvocationMutex");
   /**
    * Volatile, so a value written by one thread is seen by other threads without locking.
    */
   public volatile boolean readyTrial;
   public volatile boolean readyIteration;
   public volatile boolean readyInvocation;
}
