/*
 * Creates one greenDAO session over a Database, holding a DAO for each of three entity types:
 * SearchVideo, UserMemberInfo and VersionInfoData. The constructor clones each DAO's config from
 * the given map and sets its identity scope. It then builds each DAO bound to this session and
 * registers it under its entity class. clear empties all three identity scopes, so that cached
 * instances are no longer returned by later loads.
 */
package com.dalnenor.greendao.gen;

import com.dalnenor.model.SearchVideo;
import com.dalnenor.model.UserMemberInfo;
import com.dalnenor.model.VersionInfoData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchVideoDaoConfig;
    private final DaoConfig userMemberInfoDaoConfig;
    private final DaoConfig versionInfoDataDaoConfig;

    private final SearchVideoDao searchVideoDao;
    private final UserMemberInfoDao userMemberInfoDao;
    private final VersionInfoDataDao versionInfoDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain an entry for each of the three DAO classes. A missing entry makes
        // get return null, and clone then throws NullPointerException.
        searchVideoDaoConfig = daoConfigMap.get(SearchVideoDao.class).clone();
        searchVideoDaoConfig.initIdentityScope(type);

        userMemberInfoDaoConfig = daoConfigMap.get(UserMemberInfoDao.class).clone();
        userMemberInfoDaoConfig.initIdentityScope(type);

        versionInfoDataDaoConfig = daoConfigMap.get(VersionInfoDataDao.class).clone();
        versionInfoDataDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have their identity scopes set, because each
        // DAO takes its config at construction.
        searchVideoDao = new SearchVideoDao(searchVideoDaoConfig, this);
        userMemberInfoDao = new UserMemberInfoDao(userMemberInfoDaoConfig, this);
        versionInfoDataDao = new VersionInfoDataDao(versionInfoDataDaoConfig, this);

        // Registering each DAO under its entity class lets generic session calls find the right
        // DAO from an entity's class.
        registerDao(SearchVideo.class, searchVideoDao);
        registerDao(UserMemberInfo.class, userMemberInfoDao);
        registerDao(VersionInfoData.class, versionInfoDataDao);
    }
    
    public void clear() {
        searchVideoDaoConfig.clearIdentityScope();
        userMemberInfoDaoConfig.clearIdentityScope();
        versionInfoDataDaoConfig.clearIdentityScope();
    }

    public SearchVideoDao getSearchVideoDao() {
        return searchVideoDao;
    }

    public UserMemberInfoDao getUserMemberInfoDao() {
        return userMemberInfoDao;
    }

    public VersionInfoDataDao getVersionInfoDataDao() {
        return versionInfoDataDao;
    }

}
