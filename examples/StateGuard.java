/*
 * Runs args[0] worker threads that set up and then tear down two shared state objects at trial
 * level, each step under that object's own spin lock, and prints how often each step body did
 * work. A phaser holds every teardown until all setups are done. The lock and the final joins let
 * main read the plain counters without other synchronization.
 */
import com.amazon.randomcutforest.generated.TreeUpdaterBenchmark_BenchmarkState_jmhType;
import com.amazon.randomcutforest.generated.TreeUpdaterBenchmark_jmhType;
import java.util.concurrent.Phaser;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A benchmark runner's part at the trial level: args[0] threads share one instance of each state
 * type and run setup, then teardown, each under its mutex.
 */
public class StateGuard {

   static final TreeUpdaterBenchmark_jmhType bench = new TreeUpdaterBenchmark_jmhType();
   static final TreeUpdaterBenchmark_BenchmarkState_jmhType state = new TreeUpdaterBenchmark_BenchmarkState_jmhType();
   static int benchSetups, benchTeardowns, stateSetups, stateTeardowns;

   /**
    * Spins until it flips the mutex from 0 to 1, runs step, then stores 0 so the next waiter's
    * compareAndSet can succeed.
    */
   static <T> void guarded(AtomicIntegerFieldUpdater<? super T> mutex, T owner, Runnable step) {
      while (!mutex.compareAndSet(owner, 0, 1)) {
         Thread.onSpinWait();
      }
      step.run();
      mutex.set(owner, 0);
   }

   public static void main(String[] args) throws InterruptedException {
      int threads = Integer.parseInt(args[0]);
      Phaser allSetUp = new Phaser(threads);
      Thread[] workers = new Thread[threads];
      for (int i = 0; i < threads; i++) {
         workers[i] = new Thread(() -> {
            guarded(TreeUpdaterBenchmark_jmhType.setupTrialMutexUpdater, bench, () -> {
               // The ready flag lets only the first thread through do the setup, so with 4 threads
               // the first line prints setup 1, teardown 1. The second line has no flag and prints
               // 4 and 4.
               if (!bench.readyTrial) {
                  benchSetups++;
                  bench.readyTrial = true;
               }
            });
            guarded(TreeUpdaterBenchmark_BenchmarkState_jmhType.setupTrialMutexUpdater, state, () -> stateSetups++);
            // Without this barrier a fast worker could tear bench down before a slow one set it
            // up, and setup would then run twice.
            allSetUp.arriveAndAwaitAdvance();
            guarded(TreeUpdaterBenchmark_jmhType.tearTrialMutexUpdater, bench, () -> {
               if (bench.readyTrial) {
                  benchTeardowns++;
                  bench.readyTrial = false;
               }
            });
            guarded(TreeUpdaterBenchmark_BenchmarkState_jmhType.tearTrialMutexUpdater, state, () -> stateTeardowns++);
         });
         workers[i].start();
      }
      for (Thread worker : workers) {
         worker.join();
      }
      String line = "%s trial: setup ran %d, teardown ran %d, of %d threads%n";
      System.out.printf(line, "TreeUpdaterBenchmark_jmhType", benchSetups, benchTeardowns, threads);
      System.out.printf(line, "TreeUpdaterBenchmark_BenchmarkState_jmhType", stateSetups, stateTeardowns, threads);
   }
}
