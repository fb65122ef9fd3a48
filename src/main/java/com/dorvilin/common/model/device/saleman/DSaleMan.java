/*
 * Salesperson record contract that adds a list of disabled powers to the generic data model. When
 * left is 0, package_method packs the list into one Long through DDataUtils, and un_package_method
 * rebuilds the list from fields starting at index 1 and stores it through setDisPowers. Any other
 * left value, and any exception, leaves the default result: an empty string or a PublicUnPackage
 * over all fields.
 */
package com.dorvilin.common.model.device.saleman;

import com.dorvilin.common.model.device._inner.PublicUnPackage;
import com.dorvilin.common.model.device._inner.PublicUnPackageArray;
import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.utils.DDataUtils;

import java.util.List;

public interface DSaleMan<T extends DSaleMan> extends DataJSONModel<T> {

    @Override
    default String package_method(int left) {
        String result = "";
        try {
            switch (left){
                case 0:
                    result = to_append_disPower().toString();
                    break;
            }
        }catch (Exception e){}
        return result;
    }

    @Override
    default PublicUnPackage un_package_method(String[] all_fields,int left) {
        PublicUnPackage result = new PublicUnPackage(all_fields);
        try {
            switch (left){
                case 0:
                    // result is replaced before the cast, so if the cast or parsing fails, the
                    // copied result is returned with disPowers left unchanged.
                    result = contents_copyOfRange(all_fields,1);
                    List<Integer> disPowers = toDisPowers(((PublicUnPackageArray)result).getContents(),0);
                    setDisPowers(disPowers);
                    break;
            }
        }catch (Exception e){}
        return result;
    }

    String getName();

    T setDisPowers(List<Integer> disPowers);

    List<Integer> getDisPowers();

    default Long to_append_disPower(){
        return DDataUtils.disPowersToDisPower(getDisPowers());
    }

    default List<Integer> toDisPowers(String[] all_fields,int left){
        return DDataUtils.disPowerToDisPowers(toString(all_fields,left));
    }

    // disPowers lists the disabled powers
    default boolean hasPower(int index){
        // A null list means nothing is disabled, so every index has the power. For example, with
        // [2,5], hasPower(5) is false and hasPower(3) is true.
        List<Integer> disPowers = getDisPowers();
        return disPowers == null || !disPowers.contains(index);
    }
}
