package app.module

import B8.F_2
import B8.P_2
import E8.r_2
import E8.x_2
import a9.c_2
import util.memo.n_2

interface PackageViewDescriptorFactory {

    fun createPackageViewDescriptor(
        module: x_2,
        fqName: c_2,
        storageManager: n_2
    ): P_2

    object DefaultPackageViewDescriptorFactory : PackageViewDescriptorFactory {
        /**
         * Each call builds a new r_2; nothing is cached here.
         */
        override fun createPackageViewDescriptor(
            module: x_2,
            fqName: c_2,
            storageManager: n_2
        ): P_2 {
            return r_2(module, fqName, storageManager)
        }
    }



    companion object {
        /**
         * Key under which a factory is registered.
         */
        fun getKey(): F_2<PackageViewDescriptorFactory> = key

        /**
         * A single shared instance, so getKey always returns the same key object.
         */
        private val key: F_2<PackageViewDescriptorFactory> = F_2("PackageViewDescriptorFactory")
    }
}
