/*
 * Declares an abstract Fragment base that adds no members of its own.
 */
package com.pellalix.niShare.fragment

import androidx.fragment.app.Fragment

abstract class AbsShareModelFragment : Fragment()
