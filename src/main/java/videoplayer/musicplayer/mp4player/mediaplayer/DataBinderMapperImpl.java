/*
 * Data-binding mapper whose collectDependencies returns a one-element list holding the androidx
 * base-adapters mapper, so lookups can be delegated to that library mapper.
 */
package videoplayer.musicplayer.mp4player.mediaplayer;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray emptyIdMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> allMappers = new ArrayList<>(1);
        allMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return allMappers;
    }
}
