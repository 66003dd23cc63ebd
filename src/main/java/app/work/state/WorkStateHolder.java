/*
 * Holds an operation's state, starting at IN_PROGRESS, and passes terminal states on to a future.
 */
package app.work.state;

import androidx.lifecycle.x_2;
import androidx.work.impl.utils.futures.SettableFuture;

import app.work.Operation;

public class WorkStateHolder implements Operation {

    private final x_2<Operation.State> state = new x_2<>();
    private final SettableFuture<Operation.State.Success> future = SettableFuture.create();

    public WorkStateHolder() {
        setState(Operation.IN_PROGRESS);
    }

    /**
     * A Success completes the future with that value and a Failure fails it with the failure's
     * throwable; other states, such as IN_PROGRESS, leave it pending.
     */
    public void setState(Operation.State stateToSet) {
        state.k(stateToSet);
        if (stateToSet instanceof Operation.State.Success) {
            Operation.State.Success success = (Operation.State.Success) stateToSet;
            future.set(success);
        } else if (stateToSet instanceof Operation.State.Failure) {
            Operation.State.Failure failure = (Operation.State.Failure) stateToSet;
            future.setException(failure.getThrowable());
        }
    }
}
