/*
 * Models a generation status as a small family of subclasses: three stateless singletons for
 * generating, none and warning, and NumberState, which carries a count. Each subclass defines
 * value equality, a matching hashCode and a readable toString, so states can be compared with
 * equals.
 */
package aigc.ui;

public abstract class GenerateState {

    public static final class GeneratingState extends GenerateState {

        public static final GeneratingState INSTANCE = new GeneratingState();

        @Override
        public final boolean equals(Object obj) {
            // Any GeneratingState counts as equal, even one not obtained from INSTANCE, and the
            // fixed hash code keeps hashing consistent with that.
            return this == obj || (obj instanceof GeneratingState);
        }

        @Override
        public final int hashCode() {
            return 1974836544;
        }

        @Override
        public final String toString() {
            return "Generating";
        }
    }

    public static final class NoneState extends GenerateState {

        public static final NoneState INSTANCE = new NoneState();

        @Override
        public final boolean equals(Object obj) {
            // Same type-based equality as GeneratingState; WarningState follows this pattern with
            // its own fixed hash.
            return this == obj || (obj instanceof NoneState);
        }

        @Override
        public final int hashCode() {
            return 811169286;
        }

        @Override
        public final String toString() {
            return "None";
        }
    }

    public static final class NumberState extends GenerateState {

        public final int count;

        public NumberState(int count) {
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NumberState)) {
                return false;
            }
            // Equal exactly when counts match: a new NumberState(3) equals Number(count=3) but not
            // NumberState(4).
            return this.count == ((NumberState) obj).count;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.count);
        }

        @Override
        public final String toString() {
            return "Number(count=" + this.count + ")";
        }
    }

    public static final class WarningState extends GenerateState {

        public static final WarningState INSTANCE = new WarningState();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof WarningState);
        }

        @Override
        public final int hashCode() {
            return 1059048974;
        }

        @Override
        public final String toString() {
            return "Warning";
        }
    }
}
