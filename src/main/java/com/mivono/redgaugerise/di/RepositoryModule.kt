/*
 * Hilt module that binds each repository interface to its implementation as an app-wide singleton,
 * feeding them DAOs from the Room database and the shared game database. Most repositories take
 * GameDatabase, so the first request for any of them forces that database open. FavoriteRepository
 * and AppPreferencesRepository need only local storage. Some providers build on others here:
 * search receives the augmented-weapon repository, and the inventory seeder receives the inventory
 * repository, so they share those single instances. IlpSearchEngine, built from the game database
 * alone, is the SearchEngine handed out.
 */
package com.mivono.redgaugerise.di

import android.content.Context
import android.content.SharedPreferences
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao
import com.mivono.redgaugerise.data.local.dao.BuildDao
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao
import com.mivono.redgaugerise.data.local.dao.FavoriteDao
import com.mivono.redgaugerise.data.local.dao.InventoryDao
import com.mivono.redgaugerise.data.local.dao.SearchDao
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.AppPreferencesRepositoryImpl
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepositoryImpl
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.BuildRepositoryImpl
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.data.repository.EFAConfigRepositoryImpl
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepositoryImpl
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.data.repository.InventoryRepositoryImpl
import com.mivono.redgaugerise.data.repository.SearchRepository
import com.mivono.redgaugerise.data.repository.SearchRepositoryImpl
import com.mivono.redgaugerise.data.update.AppUpdateRepository
import com.mivono.redgaugerise.data.update.AppUpdateRepositoryImpl
import com.mivono.redgaugerise.engine.InventorySeeder
import com.mivono.redgaugerise.engine.SearchEngine
import com.mivono.redgaugerise.engine.search.IlpSearchEngine
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * 提供 SharedPreferences 实例
     *
     * @param context 应用上下文
     * @return SharedPreferences 实例
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // The file name and MODE_PRIVATE fix where preferences live. Renaming the file would leave
        // users with empty preferences, because nothing here reads the old file.
        return context.getSharedPreferences("redgaugerise_preferences", Context.MODE_PRIVATE)
    }

    /**
     * 提供 AppPreferencesRepository 实例
     *
     * @param preferences SharedPreferences 实例
     * @return AppPreferencesRepository 实例
     */
    @Provides
    @Singleton
    fun provideAppPreferencesRepository(
        preferences: SharedPreferences
    ): AppPreferencesRepository {
        return AppPreferencesRepositoryImpl(preferences)
    }

    @Provides
    @Singleton
    fun provideInventoryRepository(
        inventoryDao: InventoryDao,
        augmentedWeaponDao: AugmentedWeaponDao,
        gameDb: GameDatabase
    ): InventoryRepository {
        // InventoryRepositoryImpl gets the augmented-weapon DAO directly, not the
        // AugmentedWeaponRepository singleton provided below.
        return InventoryRepositoryImpl(inventoryDao, augmentedWeaponDao, gameDb)
    }

    @Provides
    @Singleton
    fun provideAugmentedWeaponRepository(
        dao: AugmentedWeaponDao,
        gameDb: GameDatabase
    ): AugmentedWeaponRepository {
        return AugmentedWeaponRepositoryImpl(dao, gameDb)
    }

    /**
     * 用户配装
     */
    @Provides
    @Singleton
    fun provideBuildRepository(
        dao: BuildDao,
        gameDb: GameDatabase
    ): BuildRepository {
        return BuildRepositoryImpl(dao, gameDb)
    }

    @Provides
    @Singleton
    fun provideEFAConfigRepository(
        dao: EFAConfigDao,
        gameDb: GameDatabase
    ): EFAConfigRepository {
        return EFAConfigRepositoryImpl(dao, gameDb)
    }

    @Provides
    @Singleton
    fun provideSearchRepository(
        dao: SearchDao,
        inventoryDao: InventoryDao,
        augmentedRepository: AugmentedWeaponRepository,
        gameDb: GameDatabase
    ): SearchRepository {
        // Takes the AugmentedWeaponRepository singleton from the provider above, so Hilt builds
        // that repository first. Inventory is read through InventoryDao rather than
        // InventoryRepository.
        return SearchRepositoryImpl(dao, inventoryDao, augmentedRepository, gameDb)
    }

    /**
     * 收藏仓储
     */
    @Provides
    @Singleton
    fun provideFavoriteRepository(
        dao: FavoriteDao
    ): FavoriteRepository {
        return FavoriteRepositoryImpl(dao)
    }

    /**
     * 应用更新仓储
     */
    @Provides
    @Singleton
    fun provideAppUpdateRepository(
        repository: AppUpdateRepositoryImpl
    ): AppUpdateRepository {
        // Hilt must be able to construct AppUpdateRepositoryImpl on its own. This provider only
        // exposes that object under the interface type, returning the argument unchanged, so both
        // types resolve to the one singleton.
        return repository
    }

    /**
     * 库存预填种子。
     */
    @Provides
    @Singleton
    fun provideInventorySeeder(
        inventory: InventoryRepository,
        gameDb: GameDatabase
    ): InventorySeeder = InventorySeeder(inventory, gameDb)

    /**
     * 默认搜索引擎实现（IlpSearchEngine）。
     */
    @Provides
    @Singleton
    fun provideSearchEngine(
        gameDb: GameDatabase
    ): SearchEngine = IlpSearchEngine(gameDb)
}
