/*
 * Orders Collection items by collect_time, parsed with DateUtils.parseDate, earliest first; as a
 * raw Comparator it casts both arguments and so accepts only Collection objects.
 */
package com.ixleto.teacher.ui.me;

import com.zenmevan.util.DateUtils;
import com.ixleto.teacher.entity.Collection;

import java.util.Comparator;

class CollectionDateComparator implements Comparator {

    final MyCollectionActivity activity;

    CollectionDateComparator(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareByCollectTime((Collection) object1, (Collection) object2);
    }

    public int compareByCollectTime(Collection collection1, Collection collection2) {
        return DateUtils.parseDate(collection1.getCollect_time())
                .compareTo(DateUtils.parseDate(collection2.getCollect_time()));
    }

}
