/*
 * Maps a food id through three string-array values (primary, legacy and secondary ids), taking the
 * secondary entry at the position where the id was matched.
 */
package app.repository;

import app.ads2.SupplierFactory;
import app.listeners.ArraySupplier;

public final class FoodIdMappingKt{

    public static final Qc.m_2 primaryIds = Qc.f_2.c(new StringArrayProvider());

    public static final Qc.m_2 legacyIds = Qc.f_2.c( new SupplierFactory(1) );
    public static final Qc.m_2 secondaryIds =  Qc.f_2.c(new ArraySupplier(2) );

    public static String[] getPrimaryIds(){
        return (String[])primaryIds.getValue();
    }


    public static String[] getSecondaryIds(){
        return (String[])secondaryIds.getValue();
    }

    /**
     * Example: foodID 42 becomes "42"; if Rc.i.n gives index 3 and there are at least 4 secondary
     * ids, the result is the parsed value of secondary entry 3. A negative or too-large index
     * falls through to the legacy search, and if that also misses, 42 is returned unchanged.
     */
    public static int mapFoodId(int foodID){
        String sw = String.valueOf(foodID) ;
        int index = Rc.i.n(getPrimaryIds(), sw) ;

        boolean found = 0 <= index && index < getSecondaryIds().length ;
        if(found) {
            int newFoodId = Integer.parseInt(getSecondaryIds()[index]);
            return newFoodId;
        }

        int index3 = Rc.i.n((String[])legacyIds.getValue(), sw) ;
        boolean foundLegacy = 0 <= index3 && index3 <  getSecondaryIds().length   ;
        if(foundLegacy) {
            int newFoodId = Integer.parseInt(  getSecondaryIds()[index3]) ;
            return newFoodId ;
        }

        return foodID ;

    }
}
