package music;

import com.bp.healthtracker.network.entity.resp.MusicData;

import java.util.List;

/** The album (music category) a playlist was built from. */
public class MusicCategoryData {
    /** Id of the MusicCategory the album belongs to. */
    public int categoryId;
    public String name;
    /** The album's tracks, in play order. */
    public List<MusicData> musics;
}
