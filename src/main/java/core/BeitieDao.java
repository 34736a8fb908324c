package core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galterel.shufa.data.LanrotiaImage;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;

import java.util.List;

import app.calligraphy.Calligrapher;

/**
 * Room DAO of LanrotiaDatabase (galterel.db): calligraphers, works (碑帖), their page images and
 * the single characters cut from the pages. Implemented by app.calligraphy.LanrotiaConverters.
 */
@Dao
public interface BeitieDao {
    @Query("select * from Calligrapher")
    List<Calligrapher> getCalligraphers();

    /** The distinct author names of the works. */
    @Query("select distinct author from LanrotiaWork")
    List<String> getAuthors();

    @Query("select * from LanrotiaWork")
    List<LanrotiaWork> getWorks();

    @Query("select * from LanrotiaWork where id = :id")
    LanrotiaWork getWork(int id);

    /** The pages of a work in page order. */
    @Query("select * from LanrotiaImage where workId = :workId order by `index`")
    List<LanrotiaImage> getImages(int workId);

    @Query("select * from LanrotiaImage where id = :id")
    LanrotiaImage getImage(int id);

    @Query("select * from LanrotiaSingle where id = :id")
    LanrotiaSingle getSingle(int id);

    /** getSingle under the names other callers use. */
    default LanrotiaSingle getSingleById(int id) {
        return getSingle(id);
    }

    default LanrotiaSingle findById(int id) {
        return getSingle(id);
    }

    /** The singles cut from one page, in order. */
    @Query("select * from LanrotiaSingle where imageId = :imageId order by `index`")
    List<LanrotiaSingle> getSinglesOfImage(int imageId);

    /** Every single of a work, page by page. */
    @Query("select * from LanrotiaSingle where workId = :workId order by imageId, `index`")
    List<LanrotiaSingle> getWorkAllSingles(int workId);

    /** The singles written as the given character. */
    @Query("select * from LanrotiaSingle where chars = :c")
    List<LanrotiaSingle> getSinglesByChar(String c);

    /** The singles having the given component (部件) among their components or main components. */
    @Query("select * from LanrotiaSingle where components like '%' || :c || '%' or mainComponents like '%' || :c || '%'")
    List<LanrotiaSingle> getSinglesByComponent(String c);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSingles(List<LanrotiaSingle> singles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWorks(List<LanrotiaWork> works);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertImages(List<LanrotiaImage> images);
}
