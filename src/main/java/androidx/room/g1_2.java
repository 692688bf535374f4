package androidx.room;

import app.search.db.HistorySearchDaoImpl;

import app.search.db.HistorySearchDeleteAdapter;

import app.search.db.HistorySearchInsertAdapter;

import selnevia.instagram.video.downloader.photo.search.data.HistorySearchDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Returns a value chosen by a kind code: TRUE, a new search-history DAO, or one of three constant
 * log strings.
 */
public final class g1_2 implements Function0 {
    public final int b;

    /**
     * The database argument is not read; this constructor only fixes the kind at 1, so invoke
     * builds a DAO.
     */
    public g1_2(HistorySearchDatabase_Impl impl) {
        this.b = 1;
    }

    public g1_2(int kind) {
        this.b = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.b;
        switch (kind) {
            case 0:
                return Boolean.TRUE;
            case 1:
                HistorySearchDaoImpl dao = new HistorySearchDaoImpl();
                new HistorySearchInsertAdapter();
                new HistorySearchDeleteAdapter();
                return dao;
            case 2:
                return "PhotoEnhanceTT:: onDataDestroy";
            case 3:
                return " current ondessss";
            // Kinds 4 and up, and negative kinds, end up here.
            default:
                return "fetchUnreadMessages...";
        }
    }
}
