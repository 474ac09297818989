package app.data.dao;

import util.Strings;

public final class SqlQueryFactory {
    public static n2.m_2 createQuery(int pageIndex, String query1, String query2, String query3, String query4) {
        Strings.join(query1, query2);
        String queryString = Strings.join(query3, query4);
        return n2.m_2.a(pageIndex, queryString);
    }
}
