/*
 * Data access for User rows: lookup by nick and retrieval of the most recent login.
 */
package com.taobao.wifi.business.datebase.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.taobao.wifi.business.datebase.entity.User;

import java.sql.SQLException;

public class UserDao extends BaseDaoImpl<User, Integer> {

    public UserDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, User.class);
    }

    public User getUserByNick(String nick) {
        // nick is stored unencoded in User, so the raw value matches the column directly.
        return this.findOne("nick", nick);
    }


    public User getLastLoginUser() {
        User user = null;
        try {
            // Passing false sorts descending, so the largest lastLoginTime comes first; the result
            // is null for an empty table or a failed query.
            user = queryBuilder().orderBy("lastLoginTime", false).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }
}
