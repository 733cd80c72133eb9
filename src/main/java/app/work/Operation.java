/*
 * Defines operation states as subclasses of the nested abstract State. IN_PROGRESS and SUCCESS are
 * single shared instances held as implicitly static interface constants, while a new Failure
 * carrying its Throwable is created for each failure.
 */
package app.work;

public interface Operation {
    State.InProgress IN_PROGRESS = new State.InProgress();
    State.Success SUCCESS = new State.Success();

    public static abstract class State {

        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends State {
            public final Throwable mThrowable;

            public Failure(Throwable throwable) {
                this.mThrowable = throwable;
            }

            @Override
            public String toString() {
                // Uses getMessage(), so a throwable without a message prints FAILURE (null), and a
                // null throwable throws NullPointerException here.
                return "FAILURE (" + this.mThrowable.getMessage() + ")";
            }
        }
    }
}
