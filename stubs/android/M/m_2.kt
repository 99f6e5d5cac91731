// Stand-in for a minified library name: M.m_2 is androidx.compose.runtime.Composer.
package M

typealias m_2 = androidx.compose.runtime.Composer
