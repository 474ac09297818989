package plan;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** The plan-type switch map of the plan pages' decompiled switches: case number = the type's place in FastingPlanType, counting from 1. */
public final class PlanTypeHelper {
    private PlanTypeHelper() {
    }

    public static final class SwitchMaps {
        public static final int[] $SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType;

        static {
            FastingPlanType[] types = FastingPlanType.values();
            int[] map = new int[types.length];
            for (int i = 0; i < types.length; i++) {
                map[i] = i + 1;
            }
            $SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType = map;
        }

        private SwitchMaps() {
        }
    }
}
