/*
 * Lets a module get package view descriptors through a replaceable factory: implementations take
 * the module, a fully qualified package name and a storage manager, and return the view for that
 * package. The nested default object answers every request with a new
 * LazyPackageViewDescriptorImpl, and the companion holds the ModuleCapability key under which a
 * factory is registered.
 */
package app.module

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface PackageViewDescriptorFactory {

    fun createPackageViewDescriptor(
        module: ModuleDescriptorImpl,
        fqName: FqName,
        storageManager: StorageManager
    ): PackageViewDescriptor

    object DefaultPackageViewDescriptorFactory : PackageViewDescriptorFactory {
        /**
         * Each call builds a new LazyPackageViewDescriptorImpl; nothing is cached here.
         */
        override fun createPackageViewDescriptor(
            module: ModuleDescriptorImpl,
            fqName: FqName,
            storageManager: StorageManager
        ): PackageViewDescriptor {
            return LazyPackageViewDescriptorImpl(module, fqName, storageManager)
        }
    }



    companion object {
        /**
         * Key under which a factory is registered.
         */
        fun getKey(): ModuleCapability<PackageViewDescriptorFactory> = key

        /**
         * Created once with the companion, so every getKey call returns this same key object.
         */
        private val key: ModuleCapability<PackageViewDescriptorFactory> = ModuleCapability("PackageViewDescriptorFactory")
    }
}
