/*
 * Hilt module that creates the app's two databases as app-wide singletons and hands out the DAOs
 * of the Room one. The Room database in redgaugerise.db is upgraded through a chain of migrations.
 * The game database is opened by a suspend function that is waited on synchronously, so the first
 * thread that needs it blocks until it is open.
 */
package com.mivono.redgaugerise.di

import android.content.Context
import androidx.room.Room
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.game.openSqliteGameDatabase
import com.mivono.redgaugerise.data.local.AppDatabase
import com.mivono.redgaugerise.data.local.MIGRATION_7_8
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao
import com.mivono.redgaugerise.data.local.dao.BuildDao
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao
import com.mivono.redgaugerise.data.local.dao.FavoriteDao
import com.mivono.redgaugerise.data.local.dao.InventoryDao
import com.mivono.redgaugerise.data.local.dao.SearchDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * 提供 AppDatabase 实例
     *
     * @param context 应用上下文
     * @return AppDatabase 实例
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        // Room runs these steps one after another, starting from the installed schema version, so
        // every link in the chain must stay. If one link is removed, databases at that version
        // have no upgrade path. MIGRATION_7_8 comes from a top-level import, unlike the others,
        // which are kept on AppDatabase.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "redgaugerise.db"
        )
            .addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5,
                AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7,
                MIGRATION_7_8
            )
            // 找不到迁移路径时销毁重建
            .fallbackToDestructiveMigration(false)
            .build()
    }

    /**
     * 提供 InventoryDao
     */
    @Provides
    fun provideInventoryDao(db: AppDatabase): InventoryDao {
        // DAO providers are unscoped, so each injection calls the accessor again, but always on
        // the single AppDatabase. As a result, every DAO works against the same database instance.
        return db.inventoryDao()
    }

    /**
     * 提供 FavoriteDao
     */
    @Provides
    fun provideFavoriteDao(db: AppDatabase): FavoriteDao {
        return db.favoriteDao()
    }

    @Provides
    fun provideAugmentedWeaponDao(db: AppDatabase): AugmentedWeaponDao {
        return db.augmentedWeaponDao()
    }

    /**
     * 用户配装
     */
    @Provides
    fun provideBuildDao(db: AppDatabase): BuildDao {
        return db.buildDao()
    }

    @Provides
    fun provideEFAConfigDao(db: AppDatabase): EFAConfigDao {
        return db.efaConfigDao()
    }

    @Provides
    fun provideSearchDao(db: AppDatabase): SearchDao {
        return db.searchDao()
    }

    /**
     * 打开游戏数据库。
     * openSqliteGameDatabase() 是 suspend，这里用 runBlocking 同步等待其完成。
     */
    @Provides
    @Singleton
    fun provideGameDatabase(@ApplicationContext context: Context): GameDatabase {
        // runBlocking parks the injecting thread until opening finishes. Because the provider is
        // singleton-scoped, this wait happens only on the first request, and any exception thrown
        // while opening comes out of injection itself.
        return runBlocking { openSqliteGameDatabase(context) }
    }
}
