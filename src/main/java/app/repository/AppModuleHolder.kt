/*
 * Builds the dependency module for the repository layer. The top-level module value is created by
 * createModule with the private koinAppModule function object, whose invoke passes the module to
 * defineComponents. That method registers thirteen repository classes. Each is wrapped in a
 * SingleFactory around a Definition that uses the root-scope qualifier and Kind.Singleton, and
 * each has one nested ComponentFactory object that constructs it. The factories ignore their Scope
 * and Parameters arguments, so no repository here gets constructor dependencies from the
 * container.
 */
package app.repository

import definitions.Definition
import definitions.Kind
import dsl.createModule
import instances.SingleFactory
import modules.Module
import parameters.Parameters
import registries.ScopeRegistry
import scopes.Scope

/**
 * Kotlin initializes this top-level val once, when the file's declarations are first accessed. The
 * false literal is passed straight to createModule, while defineComponents reads the module's own
 * isCreatedAtStart rather than this literal.
 */
val module: Module = createModule(false, koinAppModule)

/**
 * A named object implementing Function1 rather than a lambda, so the module-building block is one
 * shared instance. invoke returns Unit and only mutates the Module it is given.
 */
private object koinAppModule : Function1<Module, Unit> {

    override fun invoke(p1: Module) {
        defineComponents(p1)
    }

    // Registers every repository as a singleton in the root scope
    private fun defineComponents(module: Module) {

        // Every block repeats the same three steps: wrap a Definition in a SingleFactory, register
        // it, then add it to the created-at-start list only if the module is flagged that way. The
        // Definition arguments are, in order: the root-scope qualifier, the class the instance is
        // registered under, null, the factory object, Kind.Singleton and an empty list. A new
        // repository should copy this shape and get its own factory object.
        val accountRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), AccountRepository::class, null, ComponentFactoryE, Kind.Singleton, emptyList()))
        module.registerFactory(accountRepository)
        // The check reads the module-level flag, so all thirteen definitions follow the same
        // setting; no definition is added to the list on its own.
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(accountRepository)
        }

        Pair(module, accountRepository)

        val notificationRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), NotificationRepository::class, null, ComponentFactoryF, Kind.Singleton, emptyList()))
        module.registerFactory(notificationRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(notificationRepository)
        }

        Pair(module, notificationRepository)

        val balanceRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), BalanceRepository::class, null, ComponentFactoryG, Kind.Singleton, emptyList()))
        module.registerFactory(balanceRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(balanceRepository)
        }

        Pair(module, balanceRepository)

        val accountCreditRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), AccountCreditRepository::class, null, ComponentFactoryH, Kind.Singleton, emptyList()))
        module.registerFactory(accountCreditRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(accountCreditRepository)
        }

        Pair(module, accountCreditRepository)

        val nfcPaymentRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), NfcPaymentRepository::class, null, ComponentFactoryI, Kind.Singleton, emptyList()))
        module.registerFactory(nfcPaymentRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(nfcPaymentRepository)
        }

        Pair(module, nfcPaymentRepository)

        val geoBoundaryRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), GeoBoundaryRepository::class, null, ComponentFactoryJ, Kind.Singleton, emptyList()))
        module.registerFactory(geoBoundaryRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(geoBoundaryRepository)
        }

        Pair(module, geoBoundaryRepository)

        val machineRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), MachineRepository::class, null, ComponentFactoryK, Kind.Singleton, emptyList()))
        module.registerFactory(machineRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(machineRepository)
        }

        Pair(module, machineRepository)

        val phoneNumberRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), PhoneNumberRepository::class, null, ComponentFactoryL, Kind.Singleton, emptyList()))
        module.registerFactory(phoneNumberRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(phoneNumberRepository)
        }

        Pair(module, phoneNumberRepository)

        val rewardsProgramRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), RewardsProgramRepository::class, null, ComponentFactoryM, Kind.Singleton, emptyList()))
        module.registerFactory(rewardsProgramRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(rewardsProgramRepository)
        }

        Pair(module, rewardsProgramRepository)

        // Factory letters do not follow registration order. A to D serve the last four
        // repositories and E to M the first nine, so match each Definition to its factory by the
        // type the factory returns, not by the letter.
        val machineRepository2 = SingleFactory(Definition(ScopeRegistry.rootQualifier(), MachineRepository2::class, null, ComponentFactoryA, Kind.Singleton, emptyList()))
        module.registerFactory(machineRepository2)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(machineRepository2)
        }

        Pair(module, machineRepository2)

        val washAlertRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), WashAlertRepository::class, null, ComponentFactoryB, Kind.Singleton, emptyList()))
        module.registerFactory(washAlertRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(washAlertRepository)
        }

        Pair(module, washAlertRepository)

        val userRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), UserRepository::class, null, ComponentFactoryC, Kind.Singleton, emptyList()))
        module.registerFactory(userRepository)
        if(module.isCreatedAtStart()) {
            module.addCreatedAtStart(userRepository)
        }

        Pair(module, userRepository)

        val vtmSessionRepository = SingleFactory(Definition(ScopeRegistry.rootQualifier(), VtmSessionRepository::class, null, ComponentFactoryD, Kind.Singleton, emptyList()))
        module.registerFactory(vtmSessionRepository)
        if(module.isCreatedAtStart()) {
           module.addCreatedAtStart(vtmSessionRepository)
        }

        Pair(module, vtmSessionRepository)
    }

    // Each factory is a Function2 from Scope and Parameters to one repository. Both arguments go
    // unused because every repository here is built with a no-argument constructor, so giving a
    // repository constructor parameters means changing its factory too.
    object ComponentFactoryA : Function2<Scope, Parameters, MachineRepository2> {
        override fun invoke(p1: Scope, p2: Parameters): MachineRepository2 {
            return MachineRepository2()
        }
    }

    object ComponentFactoryB : Function2<Scope, Parameters, WashAlertRepository> {
        override fun invoke(p1: Scope, p2: Parameters): WashAlertRepository {
            return WashAlertRepository()
        }
    }
    object ComponentFactoryC : Function2<Scope, Parameters, UserRepository> {
        override fun invoke(p1: Scope, p2: Parameters): UserRepository {
            return UserRepository()
        }
    }

    object ComponentFactoryD : Function2<Scope, Parameters, VtmSessionRepository> {
        override fun invoke(p1: Scope, p2: Parameters): VtmSessionRepository {
            return VtmSessionRepository()
        }
    }

    object ComponentFactoryE : Function2<Scope, Parameters, AccountRepository> {
        override fun invoke(p1: Scope, p2: Parameters): AccountRepository {
            return AccountRepository()
        }
    }

    object ComponentFactoryF : Function2<Scope, Parameters, NotificationRepository> {
        override fun invoke(p1: Scope, p2: Parameters): NotificationRepository {
            return NotificationRepository()
        }
    }

    object ComponentFactoryG : Function2<Scope, Parameters, BalanceRepository> {
        override fun invoke(p1: Scope, p2: Parameters): BalanceRepository {
            return BalanceRepository()
        }
    }

    object ComponentFactoryH : Function2<Scope, Parameters, AccountCreditRepository> {
        override fun invoke(p1: Scope, p2: Parameters): AccountCreditRepository {
            return AccountCreditRepository()
        }
    }

    object ComponentFactoryI : Function2<Scope, Parameters, NfcPaymentRepository> {
        override fun invoke(p1: Scope, p2: Parameters): NfcPaymentRepository {
            return NfcPaymentRepository()
        }
    }

    object ComponentFactoryJ : Function2<Scope, Parameters, GeoBoundaryRepository> {
        override fun invoke(p1: Scope, p2: Parameters): GeoBoundaryRepository {
            return GeoBoundaryRepository()
        }
    }
    // MachineRepository and MachineRepository2 are separate classes with separate factories (K and
    // A), so each is registered under its own type.
    object ComponentFactoryK : Function2<Scope, Parameters, MachineRepository> {
        override fun invoke(p1: Scope, p2: Parameters): MachineRepository {
            return MachineRepository()
        }
    }

    object ComponentFactoryL : Function2<Scope, Parameters, PhoneNumberRepository> {
        override fun invoke(p1: Scope, p2: Parameters): PhoneNumberRepository {
            return PhoneNumberRepository()
        }
    }

    object ComponentFactoryM : Function2<Scope, Parameters, RewardsProgramRepository> {
        /**
         * Each invoke constructs a new repository, and the object keeps no reference to it.
         */
        override fun invoke(p1: Scope, p2: Parameters): RewardsProgramRepository {
            return RewardsProgramRepository()
        }
    }
}
